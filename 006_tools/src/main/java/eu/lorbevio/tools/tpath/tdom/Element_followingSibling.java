/*
 * Represents the empty followingSibling element of a typed XML document model. It has no child
 * content, so its encoding, decoding and snapshot do nothing, and its constructors only set the
 * element name and, optionally, attributes. Instances come from direct construction, from a DOM
 * element through a content mapping, from a SAX event stream through the central parse method, or
 * from semiparsing an iterator of already built elements matched by TAG_INDEX. The star, plus and
 * optional helpers wrap parse and semiparse around the matching lookahead method. The lazily built
 * closures let generic code that takes a constructor object create this type.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Extends Element_axisName, so it can stand wherever that type is expected. TAG_INDEX 19
 * identifies it in semiparse lookahead, and the unprefixed name built from TAG_NAME identifies it
 * in SAX lookahead and tag matching.
 */
@Undocumented
public class Element_followingSibling extends Element_axisName implements Visitable<Visitor>, Matchable<BaseMatcher>
{
   /** The index of this element. */
   public final static int TAG_INDEX = 19;

   /** The plain tag name (no namespace). */
   public final static String TAG_NAME = "followingSibling";

   /** The namespace URI */
   public final static String namespaceURI = "";

   /** The namespace prefix. */
   static final String prefix = "";

   /** The local name. */
   static final String localName = "";
   /** The internal name constant, needed for DOM-level API. */
   public final static NamespaceName name = new NamespaceName(Element_followingSibling.TAG_NAME);

   // ====================================================
   // NO SUB-ELEMENTS
   // ====================================================

   // ====================================================
   // Part of interface visible outside this package:
   // - SAX - related constants
   // - public constructors
   // - getters/setters
   // ====================================================
   public Element_followingSibling()
   {
      // The element is named by the shared name constant, which lookahead and matchStartElement
      // later compare against. set takes no arguments here because there are no child slots to
      // fill.
      super(Element_followingSibling.name);
      set();
   }

   // private constructor from a DOM element
   private Element_followingSibling(org.w3c.dom.Element elem, Extension teiExs, TypedNode.ParseListener<Element> teiPl)
         throws TdomContentException
   {
      // Only the superclass reads the DOM element; with no child slots, the extension and listener
      // arguments go unused here.
      super(elem);
   }

   // package-private constructor from a content mapping
   Element_followingSibling(ContentMapping _cm, Extension teiExs, TypedNode.ParseListener<Element> teiPl)
         throws TdomContentException
   {
      // Pulls the DOM element out of the content mapping and hands it to the DOM constructor, so
      // both paths build the element the same way.
      this(extractElement(_cm), teiExs, teiPl);
   }

   // only one private args-array: we can pick out the right one later
   @SafeVarargs
   private Element_followingSibling(TypedAttribute.__PreAtts pa, TypedSubstantial<Extension>... __subtrees)
         throws TdomContentException
   {
      super(Element_followingSibling.name);
      // semiparseEmpty receives whatever subtrees the caller passed, as content of an element that
      // allows none. set runs only if that call returns without throwing.
      semiparseEmpty(__subtrees);
      set();
   }

   @SemiparsingConstructor
   @SafeVarargs
   public Element_followingSibling(@Opt Attributes ____atts____, TypedSubstantial<Extension>... __subtrees)
         throws TdomContentException
   {
      // Delegating first means the subtrees are handled before any attributes are applied.
      this(TypedAttribute.__preAtts, __subtrees);
      // A null attribute set is allowed, as the Opt marker on the parameter shows, and simply
      // skips attribute initialisation.
      if (____atts____ != null)
      {
         initAttrsSafe(null, null, ____atts____);
      }
   }

   @SafeVarargs
   public Element_followingSibling(TypedSubstantial<Extension>... __subtrees) throws TdomContentException
   {
      this(TypedAttribute.__preAtts, __subtrees);
   }

   public void set()
   {
      // nothing to do
   }

   /**
    * Writes nothing because the element has no content. decode reads nothing back, so the two must
    * stay in step.
    */
   @Override
   final public void encode(EncodingOutputStream encout, Extension _texs) throws IOException
   {
      // NO_SUBELEMENT
   }

   // package-private decoding method
   static Element_followingSibling decode(DecodingInputStream decin, Extension teiExs) throws IOException,
         TdomContentException
   {
      // The stream is not read at all, which mirrors the empty encode.
      return new Element_followingSibling();
   }

   /**
    * Adds nothing to the snapshot list, since there are no child elements.
    */
   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _result)
   {
      // NO_SUBELEMENT
   }

   @Override
   final public int getTagIndex()
   {
      return Element_followingSibling.TAG_INDEX;
   }

   // ====================================================
   // PARSING Element Builders
   // ====================================================
   static Element_followingSibling parse(org.w3c.dom.Element _content, Extension teiExs,
         TypedNode.ParseListener<Element> teiPl) throws TdomContentException
   {
      return new Element_followingSibling(_content, teiExs, teiPl);
   }

   static Element_followingSibling parse(ContentMapping _cm, Extension teiExs, TypedNode.ParseListener<Element> teiPl)
         throws TdomContentException
   {
      return new Element_followingSibling(_cm, teiExs, teiPl);
   }

   /**
    * Stays null until the first getParseClosure call and is then reused for every later call.
    */
   private static TypedContent.ParsingConstructor<? extends Element_followingSibling, Element, Extension, RuntimeException> parseClosure = null;

   static TypedContent.ParsingConstructor<? extends Element_followingSibling, Element, Extension, RuntimeException> getParseClosure()
   {
      // The closure's two newInstance methods forward to the content-mapping parse and the SAX
      // parse. Code that only holds a ParsingConstructor can therefore build this type without
      // naming it.
      if (parseClosure == null)
         parseClosure = new TypedContent.ParsingConstructor<Element_followingSibling, Element, Extension, RuntimeException>()
         {
            @Override
            public Element_followingSibling newInstance(ContentMapping _k, Extension teiExs,
                  TypedNode.ParseListener<Element> teiPl) throws TdomContentException
            {
               return Element_followingSibling.parse(_k, teiExs, teiPl);
            }

            @Override
            public Element_followingSibling newInstance(SAXEventStream input, Extension teiExs,
                  TypedNode.ParseListener<Element> teiPl) throws TdomXmlException, TdomContentException
            {
               return Element_followingSibling.parse(input, teiExs, teiPl);
            }
         };
      return parseClosure;
   }

   // ====================================================
   // DECODING Element Builders
   // ====================================================
   private static TypedContent.DecodingConstructor<? extends Element_followingSibling, Extension, RuntimeException> decodeClosure = null;

   static TypedContent.DecodingConstructor<? extends Element_followingSibling, Extension, RuntimeException> getDecodeClosure()
   {
      // Follows the same lazy pattern as the parse closure; its single newInstance forwards to
      // decode.
      if (decodeClosure == null)
         decodeClosure = new TypedContent.DecodingConstructor<Element_followingSibling, Extension, RuntimeException>()
         {
            @Override
            public Element_followingSibling newInstance(DecodingInputStream decin, Extension teiExs)
                  throws IOException, TdomContentException
            {
               return Element_followingSibling.decode(decin, teiExs);
            }
         };
      return decodeClosure;
   }

   // ----------------------------------------------------
   // PARSING direct parse-methods
   // ----------------------------------------------------
   static Element_followingSibling[] parseStar(SAXEventStream input, Extension teiExs,
         TypedNode.ParseListener<Element> teiPl) throws TdomXmlException, TdomContentException
   {
      List<Element_followingSibling> result = new ArrayList<Element_followingSibling>();
      // Zero or more: the loop runs while the next event is a followingSibling start tag. An
      // absent element therefore gives an empty array, not an error.
      while (lookahead(input, teiExs, false))
         result.add(Element_followingSibling.parse(input, teiExs, teiPl));
      return result.toArray(new Element_followingSibling[result.size()]);
   }

   static Element_followingSibling[] parsePlus(SAXEventStream input, Extension teiExs,
         TypedNode.ParseListener<Element> teiPl) throws TdomXmlException, TdomContentException
   {
      List<Element_followingSibling> result = new ArrayList<Element_followingSibling>();
      // One or more: the first element is parsed without a lookahead check, so a missing element
      // is left for parse's start-tag match to report. Each later element needs a passing
      // lookahead.
      do
         result.add(Element_followingSibling.parse(input, teiExs, teiPl));
      while (lookahead(input, teiExs, false));
      return result.toArray(new Element_followingSibling[result.size()]);
   }

   static Element_followingSibling parseOptional(SAXEventStream input, Extension teiExs,
         TypedNode.ParseListener<Element> teiPl) throws TdomXmlException, TdomContentException
   {
      // Returns null instead of parsing when the next event is not this element's start tag.
      return (lookahead(input, teiExs, false)) ? Element_followingSibling.parse(input, teiExs, teiPl) : null;
   }

   static boolean lookahead(SAXEventStream input, @SuppressWarnings("unused") Extension teiExs,
         @SuppressWarnings("unused") boolean teiLaxLookahead)
   {
      // Only the element name decides the result; the extension and the lax flag are ignored.
      if (input.lookaheadStartElement(Element_followingSibling.name))
         return true;
      else
         return false;
   }

   // ----------------------------------------------------
   // central parse-method
   // ----------------------------------------------------
   public static Element_followingSibling parse(SAXEventStream ses, Extension teiExs,
         TypedNode.ParseListener<Element> teiPl) throws TdomXmlException, TdomContentException
   {
      // 0. Ethereal Context
      Location teiSt = ses.getLocation();
      // 1. Element
      matchStartElement(ses, Element_followingSibling.name);
      // immediate header ethereals
      List prTei = extractEthereals(ses);
      // The start location is taken before the start tag and this one after the header ethereals,
      // just before the end tag. Together they give the span passed to setLocation.
      Location en = ses.getLocation();
      // end tag
      matchEndElement(ses, Element_followingSibling.name);
      // build the element
      Element_followingSibling result = new Element_followingSibling();
      // Ethereal Context
      result.setLocation(teiSt, en);
      // (a) Header Ethereals. These are all included!
      if (!prTei.isEmpty())
         result.getPrecedingEthereals().addAll(prTei);
      // (b) Footer Ethereals
      List trTei = extractEthereals(ses);
      // Ethereals that follow the end tag are taken from the stream here and attached to this
      // element as trailing ones.
      if (!trTei.isEmpty())
         result.getEtherealContainer().getTrailingEthereals().addAll(trTei);
      // Alternative: Immediate parse-listener
      if (teiPl != null)
         teiPl.element(result);
      // When this line is reached, the listener, if any, has already received the finished
      // element, with its location and both ethereal lists attached.
      return result;
   }

   static Element_followingSibling[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> input)
         throws TdomContentException
   {
      List<Element_followingSibling> result = new ArrayList<Element_followingSibling>();
      // Collects consecutive matching elements and stops at the first element with a different tag
      // index, or at the end of input.
      while (lookahead(input, false))
         result.add(Element_followingSibling.semiparse(input));
      return result.toArray(new Element_followingSibling[result.size()]);
   }

   static Element_followingSibling[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> input)
         throws TdomContentException
   {
      List<Element_followingSibling> result = new ArrayList<Element_followingSibling>();
      // The first semiparse runs without a check, so an empty iterator or a different leading
      // element throws from semiparse.
      do
         result.add(Element_followingSibling.semiparse(input));
      while (lookahead(input, false));
      return result.toArray(new Element_followingSibling[result.size()]);
   }

   @Opt
   static Element_followingSibling semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> input)
         throws TdomContentException
   {
      // Returns null without consuming anything when the next element does not match.
      return (lookahead(input, false)) ? Element_followingSibling.semiparse(input) : null;
   }

   static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> ___input,
         @SuppressWarnings("unused") boolean ___teiLaxLookahead)
   {
      // Peeks without consuming. It is false at the end of input, and otherwise true only when the
      // next element reports TAG_INDEX 19.
      return (!___input.hasNext()) ? false : (___input.lookahead(0).getTagIndex() == Element_followingSibling.TAG_INDEX) ? true
            : false;
   }

   static Element_followingSibling semiparse(Iterators.MultipleLookaheadIterator<? extends Element> ___input)
         throws TdomContentException
   {
      // An exhausted iterator raises the end-of-content exception, which keeps it distinct from
      // the mismatch case below.
      if (!___input.hasNext())
         throw new TdomContentEndException(null);
      Element ___lookahead = ___input.lookahead(0);
      int ___lookaheadTagIdx = ___lookahead.getTagIndex();
      // The element is consumed only on a match. A mismatch leaves the iterator where it was and
      // reports the unexpected element's name.
      if (___lookaheadTagIdx == Element_followingSibling.TAG_INDEX)
      {
         // The cast relies on getTagIndex returning 19 only for instances of this class.
         return (Element_followingSibling) ___input.next();
      }
      else
         throw new TdomContentException(null, ___lookahead.getName());
   }

   // ====================================================
   // Visitable and Matchable methods
   // ====================================================
   /**
    * {@inheritDoc}
    *
    * @param _visitor
    */
   @Override
   public void host(Visitor _visitor)
   {
      // Double dispatch: passing this selects the visitor overload for this type.
      _visitor.visit(this);
   }

   /**
    * {@inheritDoc}
    *
    * @param _matcher
    */
   @Override
   public void identify(BaseMatcher _matcher)
   {
      // Hands this to the matcher's action, so the overload for this type is chosen.
      _matcher.action(this);
   }

   public final Element_followingSibling checkRequiredAttrs()
   {
      // There are no attributes to require, so the check always passes and returns the element for
      // chaining.
      return this;
   }

   @Undocumented
   static public TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Builds a new descriptor on every call, pairing the element name with this class.
      return new TypedDTD.ElementInfo(name, Element_followingSibling.class);
   }

}
